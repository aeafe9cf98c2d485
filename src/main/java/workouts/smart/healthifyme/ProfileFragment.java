/*
 * Shows and edits a user profile of weight, height and age, keeping the derived BMI status in
 * step. Values live in static fields of welcomeactivity, which this fragment reads to fill its
 * views and writes back after each edit, and they are persisted through a DatabaseHelper opened in
 * onCreateView and closed in onDestroyView. Weight and age are edited inline; height is edited in
 * a Dialog whose buttons share this fragment's onClick. Saving weight or height recomputes BMI
 * through applyBmiResult, which stores the result and refreshes the status text and body image.
 */
package workouts.smart.healthifyme;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import workouts.smart.healthifyme.database.DatabaseHelper;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    private AdView adView;
    /**
     * The three height inputs are not looked up in the fragment layout; showHeightDialog assigns
     * them from each new dialog, so they point at the most recent dialog's views.
     */
    EditText weightInput, heightInput, heightFtInput, heightInchInput, ageInput;
    ImageButton weightEditButton, weightEditDoneButton, heightEditButton, heightEditDoneButton, ageEditButton, ageEditDoneButton;
    TextView weightText, heightText, statusText, ageText, nameText;
    DatabaseHelper profileStore;
    ImageView bodyImage;
    View rootView;

    /**
     * Total inches times 2.54, so 6 ft 0 in is 72 in, or 182.88 cm.
     */
    private float feetInchesToCm(int feet, int inches) {
        return (float) ((feet * 12 + inches) * 2.54);
    }

    /**
     * Maps the shared category code 1 to 4 onto a body image; because there is no default case,
     * any other value leaves the current image in place.
     */
    private void updateStatusImage() {
        switch (welcomeactivity.category) {
            case 1:
                bodyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_under_big));
                break;
            case 2:
                bodyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_normal_big));
                break;
            case 3:
                bodyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_over_big));
                break;
            case 4:
                bodyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_obese_big));
                break;
        }
    }

    // The saved height is in cm unless it has inches or is at most 15 (then it is in feet).
    private boolean savedHeightInCm() {
        // Under this rule 170 with 0 inches reads as 170 cm, 5 with 11 inches as 5 ft 11 in, and 6
        // with 0 inches as 6 ft.
        return welcomeactivity.heightInches == 0 && welcomeactivity.height > 15;
    }

    /**
     * Bands the unrounded BMI at 18.5, 24.9 and 29.9 and turns the band into a status label and a
     * category code. The three saves persist the result and the static fields mirror it in memory.
     * The code is parsed back to an int so that updateStatusImage sees the new category.
     */
    private void applyBmiResult(float bmi) {
        String status;
        String categoryCode;
        if (bmi < 18.5) {
            status = "Under weight";
            categoryCode = "1";
        } else if ((bmi >= 18.5) && (bmi <= 24.9)) {
            status = "Normal";
            categoryCode = "2";
        } else if ((bmi > 24.9) && (bmi <= 29.9)) {
            status = "Over weight";
            categoryCode = "3";
        } else {
            status = "Obesity";
            categoryCode = "4";
        }
        profileStore.saveGeneralInfo("status", status);
        // The BMI is stored as the float's full string form because nothing here rounds it, so 70
        // kg at 5 ft 9 in stores about 22.8013.
        profileStore.saveGeneralInfo("bmi", "" + bmi);
        profileStore.saveGeneralInfo("cateogry", categoryCode);
        welcomeactivity.category = Integer.parseInt(categoryCode);
        welcomeactivity.status = status;
        welcomeactivity.bmi = "" + bmi;
        statusText.setText(status);
        updateStatusImage();
    }

    /**
     * heightCm of 0 selects the feet-and-inches path, and the squared height in metres is rounded
     * to two decimals before dividing. For example, 6 ft 0 in is 1.8288 m, 3.3445 rounds to 3.34,
     * and 80 kg gives about 23.95.
     */
    public float calculateBmi(int weight, int heightFt, int heightInch, int heightCm) {
        float heightM = (heightCm == 0 ? feetInchesToCm(heightFt, heightInch) : heightCm) / 100f;
        return weight / Float.parseFloat(String.format(Locale.US, "%.2f", heightM * heightM));
    }

    Button dialogSubmitButton,dialogCancelButton;
    /**
     * Null until the first showHeightDialog call and recreated on each call; the submit and cancel
     * branches of onClick dismiss whichever dialog was created last.
     */
    Dialog heightDialog=null;
    //the height dialog's input unit in centimeters, if false - in feet and inches
    private boolean useCm = true;
    /**
     * Set by the dialog's text watchers to the latest non-empty entry; clearing a field leaves the
     * previous number in place.
     */
    private int heightValue = 0;
    private int inchValue = 0;


    /**
     * Builds a new height dialog, rebinds the height input fields to its views, resets the unit to
     * centimetres and shows it. The entered height is applied later, when the dialog's submit
     * button reaches onClick.
     */
    public void showHeightDialog(Activity activity) {


        heightDialog = new Dialog(activity);

        heightDialog.setContentView(R.layout.height_layout);
        heightInput = (EditText) heightDialog.findViewById(R.id.input_height);
        final LinearLayout heightLayout = (LinearLayout) heightDialog.findViewById(R.id.hieght_layout);
        heightFtInput = (EditText) heightDialog.findViewById(R.id.input_height_ft);
        useCm = true;
        heightInchInput = (EditText) heightDialog.findViewById(R.id.input_height_inch);
        RadioGroup heightUnitGroup = (RadioGroup) heightDialog.findViewById(R.id.radiohieghtGrp);
        RadioButton cmButton = (RadioButton) heightDialog.findViewById(R.id.radiocm);
        // Checking the cm button happens before the listener below is registered, so that listener
        // does not run for it, which is why useCm is set to true directly above.
        cmButton.setChecked(true);

        // Switching units swaps which inputs are visible and sets useCm, which the submit branch
        // of onClick uses to decide which fields to validate and save.
        heightUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radiocm) {
                    heightLayout.setVisibility(View.GONE);
                    heightInput.setVisibility(View.VISIBLE);
                    useCm = true;
                } else if (checkedId == R.id.radioft) {
                    heightInput.setVisibility(View.GONE);
                    heightLayout.setVisibility(View.VISIBLE);
                    useCm = false;
                }
            }
        });

        heightFtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Feet and centimetre entries both write heightValue, so it holds whichever of
                    // the two was typed last.
                    heightValue = Integer.parseInt(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        heightInchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    inchValue = Integer.parseInt(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        heightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    heightValue = Integer.parseInt(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both dialog buttons go to this fragment's onClick, which tells them apart by the
        // btn_submit and btn_cancel ids.
        dialogSubmitButton = (Button) heightDialog.findViewById(R.id.btn_submit);
        dialogCancelButton = (Button) heightDialog.findViewById(R.id.btn_cancel);
        dialogSubmitButton.setOnClickListener(this);
        dialogCancelButton.setOnClickListener(this);
        heightDialog.show();

    }


    @Override
    public void onClick(View v) {

        // One listener serves the profile's edit buttons and the dialog's buttons, dispatching on
        // view id; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.NameInfoEditBtn:
                // Opening the weight editor closes the age editor and restores its text from
                // welcomeactivity.age, so the two inline editors are never open together; the
                // weight input starts empty.
                weightText.setVisibility(View.GONE);
                weightInput.setVisibility(View.VISIBLE);
                weightInput.setText("");
                weightEditDoneButton.setVisibility(View.VISIBLE);
                weightEditButton.setVisibility(View.GONE);
                ageText.setVisibility(View.VISIBLE);
                ageInput.setVisibility(View.GONE);
                ageEditDoneButton.setVisibility(View.GONE);
                ageEditButton.setVisibility(View.VISIBLE);
                ageText.setText(welcomeactivity.age + " Years");
                break;
            case R.id.NameInfoEditDoneBtn:
                // An empty weight keeps the editor open with a toast. Otherwise the value is
                // shown, persisted, copied to welcomeactivity.weight and used at once for a new
                // BMI.
                if (TextUtils.isEmpty(weightInput.getText().toString())) {
                    Toast.makeText(getActivity(), "Enter Valid Weight", Toast.LENGTH_LONG).show();
                } else {
                    weightText.setVisibility(View.VISIBLE);
                    weightInput.setVisibility(View.GONE);
                    weightEditDoneButton.setVisibility(View.GONE);
                    weightEditButton.setVisibility(View.VISIBLE);
                    weightText.setText(weightInput.getText().toString() + " kg");
                    profileStore.saveGeneralInfo("weight", weightInput.getText().toString());
                    welcomeactivity.weight = Integer.parseInt(weightInput.getText().toString());
                    // The saved height picks the call form: in cm mode it goes in as heightCm,
                    // otherwise height and heightInches go in as feet and inches with heightCm 0.
                    if (savedHeightInCm()) {
                        float bmi = calculateBmi(Integer.parseInt(weightInput.getText().toString()), 0, 0, welcomeactivity.height);
                        applyBmiResult(bmi);

                    } else {
                        float bmi = calculateBmi(Integer.parseInt(weightInput.getText().toString()), welcomeactivity.height, welcomeactivity.heightInches, 0);
                        applyBmiResult(bmi);
                    }
                }
                break;
            case R.id.heightInfoEditBtn:
                // Closes both inline editors, restoring their text from welcomeactivity, before
                // the height dialog opens.
                weightText.setVisibility(View.VISIBLE);
                weightInput.setVisibility(View.GONE);
                weightEditDoneButton.setVisibility(View.GONE);
                weightEditButton.setVisibility(View.VISIBLE);
                weightText.setText(welcomeactivity.weight + " kg");
                ageText.setVisibility(View.VISIBLE);
                ageInput.setVisibility(View.GONE);
                ageEditDoneButton.setVisibility(View.GONE);
                ageEditButton.setVisibility(View.VISIBLE);
                ageText.setText(welcomeactivity.age + " Years");
                showHeightDialog(getActivity());
                break;

            case R.id.ageInfoEditBtn:
                // Mirrors the weight editor: it opens age, and closes weight with its text
                // restored from welcomeactivity.weight.
                ageText.setVisibility(View.GONE);
                ageInput.setVisibility(View.VISIBLE);
                ageInput.setText("");
                ageEditDoneButton.setVisibility(View.VISIBLE);
                ageEditButton.setVisibility(View.GONE);
                weightText.setVisibility(View.VISIBLE);
                weightInput.setVisibility(View.GONE);
                weightEditDoneButton.setVisibility(View.GONE);
                weightEditButton.setVisibility(View.VISIBLE);
                weightText.setText(welcomeactivity.weight + " kg");
                break;
            case R.id.ageInfoEditDoneBtn:
                // Saving age changes neither BMI nor status, since the calculation does not use
                // age.
                if (TextUtils.isEmpty(ageInput.getText().toString())) {
                    Toast.makeText(getActivity(), "Enter Valid Age", Toast.LENGTH_LONG).show();
                } else {
                    ageText.setVisibility(View.VISIBLE);
                    ageInput.setVisibility(View.GONE);
                    ageEditDoneButton.setVisibility(View.GONE);
                    ageEditButton.setVisibility(View.VISIBLE);
                    ageText.setText(ageInput.getText().toString() + " Years");
                    welcomeactivity.age = Integer.parseInt(ageInput.getText().toString());
                    profileStore.saveGeneralInfo("age", ageInput.getText().toString());

                }
                break;
            case R.id.btn_submit:

                // The conditional operator binds more loosely than ||, so this reads as useCm ?
                // cmEmpty : (ftEmpty || inchEmpty). In centimetre mode only the cm field must be
                // filled; in feet mode both feet and inches must be.
                if (useCm ? TextUtils.isEmpty(heightInput.getText().toString()) : TextUtils.isEmpty(heightFtInput.getText().toString()) || TextUtils.isEmpty(heightInchInput.getText().toString())) {
                    Toast.makeText(getActivity(), "Enter Valid height", Toast.LENGTH_LONG).show();
                } else {
                    // Starts at 0, but the guard above makes one of the branches below assign it
                    // before applyBmiResult runs.
                    float bmi = 0;
                    if (!useCm) {
                        if ( !TextUtils.isEmpty(heightFtInput.getText().toString())
                                && !TextUtils.isEmpty(heightInchInput.getText().toString())) {

                            // Feet go into welcomeactivity.height and inches into heightInches.
                            // savedHeightInCm later reads this pair as feet unless the inches are
                            // 0 and the height is above 15; for example, 6 ft 0 in stays feet.
                            welcomeactivity.height = Integer.parseInt(heightFtInput.getText().toString());
                            welcomeactivity.heightInches = Integer.parseInt(heightInchInput.getText().toString());
                            profileStore.saveGeneralInfo("height_ft", heightFtInput.getText().toString());
                            profileStore.saveGeneralInfo("height_inch", heightInchInput.getText().toString());
                            // Deleting the other unit's key leaves only one height form in
                            // storage.
                            profileStore.deleteGeneralInfo("height_cm");
                            heightText.setText(heightFtInput.getText().toString() + " ft " + heightInchInput.getText().toString() + " inch");
                            bmi = calculateBmi(welcomeactivity.weight, Integer.parseInt(heightFtInput.getText().toString()), Integer.parseInt(heightInchInput.getText().toString()), 0);
                        }
                    } else if (useCm) {
                        if (!TextUtils.isEmpty(heightInput.getText().toString())) {

                            heightText.setText(heightInput.getText().toString() + " cm");
                            welcomeactivity.height = Integer.parseInt(heightInput.getText().toString());
                            profileStore.saveGeneralInfo("height_cm", heightInput.getText().toString());
                            // Zero inches, together with a value above 15, is what marks the
                            // stored height as centimetres for savedHeightInCm.
                            welcomeactivity.heightInches = 0;
                            profileStore.deleteGeneralInfo("height_ft");
                            profileStore.deleteGeneralInfo("height_inch");
                            // Uses the weight already held in welcomeactivity, so a height change
                            // recomputes BMI against the last saved weight.
                            bmi = calculateBmi(welcomeactivity.weight, 0, 0, welcomeactivity.height);
                        }
                    }
                    applyBmiResult(bmi);
                    // The dialog closes only after a save; on the toast path it stays open for
                    // correction.
                    heightDialog.dismiss();
                }


                break;
            case R.id.btn_cancel:
                // Cancel closes the dialog and leaves welcomeactivity and storage with their
                // previous height.
                heightDialog.dismiss();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =
                inflater.inflate(R.layout.profilesettings, container,
                        false);
        SettingsActivity.titleText.setText("User Profile");
        // Exceptions from creating, initialising or opening the database are printed, and the view
        // is still built.
        try {
            profileStore = new DatabaseHelper(getActivity());
            profileStore.initDatabase();
            profileStore.openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        statusText = (TextView) rootView.findViewById(R.id.statusInfoTxt);
        nameText = (TextView) rootView.findViewById(R.id.phone_no);
        adView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        weightText = (TextView) rootView.findViewById(R.id.NameInfoTxt);
        // Displayed values come from welcomeactivity's static fields rather than from the
        // database.
        weightText.setText(welcomeactivity.weight + " kg");
        weightInput = (EditText) rootView.findViewById(R.id.NameInfoEdt);
        weightEditButton = (ImageButton) rootView.findViewById(R.id.NameInfoEditBtn);
        weightEditDoneButton = (ImageButton) rootView.findViewById(R.id.NameInfoEditDoneBtn);
        heightText = (TextView) rootView.findViewById(R.id.heightInfoTxt);
        heightEditButton = (ImageButton) rootView.findViewById(R.id.heightInfoEditBtn);
        heightEditDoneButton = (ImageButton) rootView.findViewById(R.id.heightInfoEditDoneBtn);
        ageText = (TextView) rootView.findViewById(R.id.ageInfoTxt);
        ageInput = (EditText) rootView.findViewById(R.id.ageInfoEdt);
        ageEditButton = (ImageButton) rootView.findViewById(R.id.ageInfoEditBtn);
        ageEditDoneButton = (ImageButton) rootView.findViewById(R.id.ageInfoEditDoneBtn);
        bodyImage = (ImageView) rootView.findViewById(R.id.image);
        weightInput.addTextChangedListener(noOpWatcher);
        weightEditButton.setOnClickListener(this);

        weightEditDoneButton.setOnClickListener(this);

        heightEditButton.setOnClickListener(this);
        heightEditDoneButton.setOnClickListener(this);
        ageEditButton.setOnClickListener(this);
        ageEditDoneButton.setOnClickListener(this);
        ageText.setText(welcomeactivity.age + " Years");
        nameText.setText(welcomeactivity.userName);
        statusText.setText(welcomeactivity.status);
        // The same cm-or-feet rule used for calculation picks the label, so 170 with 0 inches
        // shows "170 cm" and 5 with 11 inches shows "5 ft 11 inch".
        if (savedHeightInCm()) {

            heightText.setText(welcomeactivity.height + " cm");
        } else {
            heightText.setText(welcomeactivity.height + " ft " + welcomeactivity.heightInches + " inch");
        }
        updateStatusImage();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the helper created in onCreateView; each created view makes its own helper and
        // closes it here.
        profileStore.close();
    }

    TextWatcher noOpWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}

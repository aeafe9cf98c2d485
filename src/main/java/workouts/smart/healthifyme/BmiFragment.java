/*
 * Computes body mass index from a weight and a height in either centimetres or feet and inches,
 * shows the matching weight band in coloured text, and then offers to share that text.
 * onCreateView inflates the layout, loads a banner ad, binds the views and wires the listeners.
 * The radio group flips the useCm flag, which onClick reads to decide which height fields to
 * parse. The submit button's own label doubles as state: showBmiResult relabels it "Share", every
 * input watcher sets it back to "Submit" and hides the result, and onClick branches on that label.
 */
package workouts.smart.healthifyme;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class BmiFragment extends Fragment implements View.OnClickListener {
    private AdView adView;
    private EditText weightInput;
    private EditText heightInput;
    private Button submitButton;
    private TextView resultText;
    private TextView headerText;

    private RadioGroup heightUnitGroup;
    private EditText heightFtInput;
    private EditText heightInchInput;
    LinearLayout heightLayout;
    /**
     * Inflated root is kept so that onClick can anchor its Snackbar messages to it.
     */
    View rootView;

    //input unit in centimeters, if false - in feet and inches
    private boolean useCm = true;

    /**
     * Converts total inches to centimetres at 2.54 cm per inch. For example, 5 ft 9 in is 69 in,
     * giving 175.26 cm; the double product is narrowed to float.
     */
    private float feetInchesToCm(int heightFt, int heightInch) {
        return (float) ((heightFt * 12 + heightInch) * 2.54);
    }

    /**
     * Uses the centimetre height unless heightCm is 0, in which case it falls back to feet and
     * inches, so callers pass 0 for the unit they don't use. The squared height in metres is
     * rounded to two decimals before dividing: 70 kg at 175 cm gives 1.75 m, 3.0625 rounds to
     * 3.06, and 70 / 3.06 is about 22.88.
     */
    private float calculateBmi(int weight, int heightFt, int heightInch, int heightCm) {
        float heightM = (heightCm == 0 ? feetInchesToCm(heightFt, heightInch) : heightCm) / 100f;
        // Locale.US keeps the decimal separator a dot, so Float.parseFloat can read the formatted
        // string back whatever the device locale. A height of 0 leaves a divisor of 0.00, and
        // float division then yields Infinity rather than throwing.
        return weight / Float.parseFloat(String.format(Locale.US, "%.2f", heightM * heightM));
    }

    /**
     * Picks one of four bands by comparing the already rounded BMI against 18.5, 24.9 and 29.9.
     * The ranges meet without gaps, so every value lands in exactly one branch, and anything not
     * matched by the first three, including Infinity, goes to the last. Each branch sets the
     * message, a text size of 20 and a band colour from resources.
     */
    private void showBmiResult(float bmi) {
        if (bmi < 18.5) {
            resultText.setText("Your BMI is " + bmi + "\nYou are in under weight.You must take care of your health");
            resultText.setTextSize(20);
            resultText.setTextColor(getResources().getColor(R.color.under_weight));
        } else if ((bmi >= 18.5) && (bmi <= 24.9)) {
            resultText.setText("Your BMI is " + bmi + " \nYou are in Normal weight.You must maintain your health");
            resultText.setTextSize(20);
            resultText.setTextColor(getResources().getColor(R.color.normal_weight));
        } else if ((bmi > 24.9) && (bmi <= 29.9)) {
            resultText.setText("Your BMI is " + bmi + " \nYou are in Over-weight.You must reduce your weight and maintain your health");
            resultText.setTextSize(20);
            resultText.setTextColor(getResources().getColor(R.color.over_weight));
        } else {
            resultText.setText("Your BMI is " + bmi + " \n You become an obesity patient.You must reduce your weight, take care of your diet and maintain your health");
            resultText.setTextSize(20);
            resultText.setTextColor(getResources().getColor(R.color.obese));
        }
        // Relabelling the button is what makes the next click in onClick share instead of
        // recalculate, until an input watcher resets the label.
        submitButton.setText("Share");
    }

    public BmiFragment() {
    }

    /**
     * Builds a plain-text ACTION_SEND intent whose text is whatever resultText currently shows
     * plus a store link, and lets the user pick the receiving app through a chooser.
     */
    public void shareResult() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String body = resultText.getText().toString() + ". If you are know all diets with periodic updates then click the below link.";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Daily Excercise");
        shareIntent.putExtra(Intent.EXTRA_TEXT, body + "\n" + "\n" + "https://play.google.com/store/apps/details?id=workouts.smart.healthifyme");
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    public void onClick(View v) {
        // The button label is the mode switch: "Submit" in any letter case calculates, while any
        // other label, such as the "Share" set by showBmiResult, shares the last result.
        if (submitButton.getText().toString().equalsIgnoreCase("submit")) {
            // Weight is checked first and in both unit modes; an empty weight stops here with a
            // Snackbar whatever the height fields hold.
            if (TextUtils.isEmpty(weightInput.getText())) {
                Snackbar snackbar = Snackbar
                        .make(rootView, "Enter the valid details", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).setAction("Action", null);
                View sbView = snackbar.getView();
                // Looks up the support library's Snackbar text view by its id to force white
                // message text.
                TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbar.show();
            } else if (!useCm) {
                // Feet mode needs both fields filled, so a height of 5 ft 0 in must be entered
                // with an explicit 0 for inches.
                if (!TextUtils.isEmpty(heightFtInput.getText()) && !TextUtils.isEmpty(heightInchInput.getText())) {
                    resultText.setVisibility(View.VISIBLE);
                    int weight = Integer.parseInt(weightInput.getText().toString());
                    int heightFt = Integer.parseInt(heightFtInput.getText().toString());
                    int heightInch = Integer.parseInt(heightInchInput.getText().toString());
                    // Passing 0 as heightCm makes calculateBmi take the feet-and-inches path.
                    float bmi = calculateBmi(weight, heightFt, heightInch, 0);
                    // Rounds to one decimal before banding and display, so 22.876 becomes 22.9 and
                    // the band thresholds are compared against the number the user sees.
                    float bmiRoundedFt = Float.parseFloat(String.format(Locale.US, "%.1f", bmi));
                    showBmiResult(bmiRoundedFt);
                } else {
                    Snackbar snackbar = Snackbar
                            .make(rootView, "Enter the valid height details", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).setAction("Action", null);
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbar.show();
                }
            } else if (useCm) {
                if (!TextUtils.isEmpty(heightInput.getText())) {
                    resultText.setVisibility(View.VISIBLE);
                    int weight = Integer.parseInt(weightInput.getText().toString());
                    // Zero feet and inches are ignored by calculateBmi because heightCm is
                    // non-zero, unless the user typed 0 cm.
                    int heightFt = 0;
                    int heightInch = 0;
                    int heightCm = Integer.parseInt(heightInput.getText().toString());

                    float bmi = calculateBmi(weight, heightFt, heightInch, heightCm);
                    float bmiRoundedCm = Float.parseFloat(String.format(Locale.US, "%.1f", bmi));
                    showBmiResult(bmiRoundedCm);
                } else {
                    Snackbar snackbar = Snackbar
                            .make(rootView, "Enter the valid height details", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).setAction("Action", null);
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbar.show();
                }
            }
        } else {
            shareResult();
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
                inflater.inflate(R.layout.bmicalculate, container,
                        false);
        // Writes into a static TextView owned by SettingsActivity, so that field has to be set
        // before this view is created.
        SettingsActivity.titleText.setText("BMI Calculator");
        adView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        weightInput = (EditText) rootView.findViewById(R.id.input_weight);
        submitButton = (Button) rootView.findViewById(R.id.btn_submit);
        resultText = (TextView) rootView.findViewById(R.id.Result);
        headerText = (TextView) rootView.findViewById(R.id.head_view);
        headerText.setSelected(true);
        heightInput = (EditText) rootView.findViewById(R.id.input_height);
        heightLayout = (LinearLayout) rootView.findViewById(R.id.hieght_layout);
        heightFtInput = (EditText) rootView.findViewById(R.id.input_height_ft);
        heightInchInput = (EditText) rootView.findViewById(R.id.input_height_inch);


        heightUnitGroup = (RadioGroup) rootView.findViewById(R.id.radiohieghtGrp);

        // Keeps useCm in step with the chosen unit and shows only the matching height inputs. The
        // listener fires only on changes, so before any change useCm stays at its initial true.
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


        // Editing any of the four inputs invalidates the shown result: each watcher hides it and
        // puts the button back into calculate mode, so a stale BMI is never shared.
        heightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                submitButton.setText("Submit");
                resultText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        heightFtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                submitButton.setText("Submit");
                resultText.setVisibility(View.GONE);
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
                submitButton.setText("Submit");
                resultText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        weightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                submitButton.setText("Submit");
                resultText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The fragment itself handles the button, so clicks route into onClick.
        submitButton.setOnClickListener(this);

        return rootView;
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

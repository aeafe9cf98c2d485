/*
 * Collects name, age, weight and height, computes a BMI, and stores the results both through
 * DatabaseHelper and in static fields of welcomeactivity that MainActivity reads for its drawer
 * header. The submit button's label doubles as state: while it reads "submit", a click validates
 * the inputs and shows the BMI; showBmiResult then relabels it, so the next click opens
 * MainActivity in a new task. Editing the height or weight fields resets the label and hides the
 * result, forcing a fresh calculation. The database opened in onCreate stays open until onDestroy.
 */
package workouts.smart.healthifyme;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import workouts.smart.healthifyme.database.DatabaseHelper;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener{

	private EditText ageInput;
	private EditText weightInput;
	private EditText nameInput;
	private RadioGroup radioGroup;
	private Button submitButton;
	private TextView resultText;
	private EditText heightCmInput;
    /**
     * heightLayout holds the feet and inch fields; the heightUnitGroup listener shows either it or
     * heightCmInput.
     */
    LinearLayout heightLayout;

    private EditText heightFtInput;
    private EditText heightInchInput;
    private RadioGroup heightUnitGroup;

	/**
	 * Starts in centimetres. The heightUnitGroup listener switches between centimetres and
	 * feet/inches.
	 */
	private boolean useCm = true;
    private AdView adView;
    /**
     * Opened once in onCreate and closed in onDestroy; every save in between goes through this one
     * instance.
     */
    DatabaseHelper database = null;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	/**
	 * Converts through total inches at 2.54 cm each; 5 ft 7 in gives 67 inches, or about 170.18
	 * cm.
	 */
	private float feetInchesToCm(int feet, int inches) {
		int totalInches = (feet * 12) + inches;
		return (float) (totalInches * 2.54);
	}


	/**
	 * Returns weight in kilograms over height in metres squared. h is a height in centimetres, and
	 * h equal to 0 selects the feet and inch arguments instead, so onClick passes 0 for h on the
	 * feet path and 0, 0 for feet and inches on the centimetre path.
	 */
	private float calculateBmi(int weightKg, int heightFeet, int heightInches,
			int h) {
		float heightCm = (h == 0) ? feetInchesToCm(heightFeet, heightInches)
				: h;

		float heightMeters = heightCm / 100;
		float heightSquared = heightMeters * heightMeters;
		// The squared height is rounded to two decimals before dividing, and Locale.US keeps the
		// decimal point a dot so parseFloat can read it in any device locale. Example: 65 kg at
		// 170 cm gives 1.7 × 1.7 = 2.89, so 65 / 2.89 ≈ 22.49; at 5 ft 7 in the square 2.896
		// rounds to 2.90, giving about 22.41.
		return weightKg
				/ Float.parseFloat(String.format(Locale.US, "%.2f", heightSquared));

	}

	/**
	 * Maps a BMI to one of four bands, shows the message, colour and new button label for it, then
	 * saves status, BMI and band to the database and to welcomeactivity. Since the button no
	 * longer reads "submit" afterwards, the next click leaves this screen.
	 */
	private void showBmiResult(float bmi) {
        String category="";
        String status="";
		// onClick rounds the BMI to one decimal first, so the bands meet without gaps: 18.4 is
		// band 1, 24.9 is band 2, 25.0 is band 3 and 30.0 is band 4.
		if (bmi < 18.5) {
			category = "1";
			status="Under weight";
			resultText.setText("Your BMI is "+ bmi+"\nYou are in under weight.You must take care of your health");
			resultText.setTextSize(20);
			resultText.setTextColor(getResources().getColor(R.color.under_weight));
			submitButton.setText("Care your diet");

		} else if (bmi >= 18.5 && bmi <= 24.9) {
			category = "2";
			status="Normal";
			resultText.setText("Your BMI is "+ bmi+" \nYou are in Normal weight.You must maintain your health");
			resultText.setTextSize(20);
			resultText.setTextColor(getResources().getColor(R.color.normal_weight));
			submitButton.setText("Maintain health");


		} else if (bmi >= 25 && bmi <= 29.9) {
			category = "3";
			status="Over weight";
			resultText.setText("Your BMI is "+ bmi+" \nYou are in Over-weight.You must reduce your weight and maintain your health");
			resultText.setTextSize(20);
			resultText.setTextColor(getResources().getColor(R.color.over_weight));
			submitButton.setText("Reduce weight");


		} else {
			category = "4";
			status="Obesity";
			resultText.setText("Your BMI is "+ bmi+" \n You become an obesity patient.You must reduce your weight, take care of your diet and maintain your health");
			resultText.setTextSize(20);
			resultText.setTextColor(getResources().getColor(R.color.obese));
			submitButton.setText("Start workouts");


		}

        // The band is saved under the key "cateogry" and parsed to an int for
        // welcomeactivity.category, which the header switch in MainActivity reads.
        database.saveGeneralInfo("status",status);
        database.saveGeneralInfo("bmi", "" + bmi);
        database.saveGeneralInfo("cateogry", "" + category);
        welcomeactivity.category=Integer.parseInt(category);
        // These pairs are appended after the ones onClick added, so welcomeactivity.entries grows
        // by three more pairs on every calculation.
        welcomeactivity.entries.add(new KeyValuePair("status",status));
        welcomeactivity.entries.add(new KeyValuePair("cateogry",category));
        welcomeactivity.status=status;
        welcomeactivity.entries.add(new KeyValuePair("bmi", "" + bmi));
        welcomeactivity.bmi=bmi+"";


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_feet);

        // A failure here is printed and onCreate carries on setting up the views.
        try {
            database = new DatabaseHelper(this);
            database.initDatabase();
            database.openDatabase();


        } catch (Exception e) {
            e.printStackTrace();
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        adView =(AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ageInput = (EditText) findViewById(R.id.input_age);
		weightInput = (EditText) findViewById(R.id.input_weight);
        nameInput = (EditText) findViewById(R.id.input_name);
		radioGroup = (RadioGroup) findViewById(R.id.radioGrp);
		submitButton = (Button) findViewById(R.id.btn_submit);
		resultText = (TextView) findViewById(R.id.Result);
		heightCmInput = (EditText) findViewById(R.id.input_height);
        heightLayout=(LinearLayout)findViewById(R.id.hieght_layout);
        heightFtInput=(EditText)findViewById(R.id.input_height_ft);
        heightInchInput=(EditText)findViewById(R.id.input_height_inch);
        heightUnitGroup=(RadioGroup)findViewById(R.id.radiohieghtGrp);


        // Swaps which height input is shown and sets useCm, which onClick reads to choose which
        // height fields to check and use.
        heightUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.radiocm) {
                    heightLayout.setVisibility(View.GONE);
                    heightCmInput.setVisibility(View.VISIBLE);
                    useCm = true;
                } else if (checkedId == R.id.radioft) {

                    heightCmInput.setVisibility(View.GONE);
                    heightLayout.setVisibility(View.VISIBLE);
                    useCm = false;
                }
            }
        });

        // Any change to the centimetre height resets the button to "Submit" and hides the result,
        // so the next click recalculates instead of leaving the screen; the feet, inch and weight
        // watchers below do the same. Name and age have no watcher, so editing them keeps the
        // current result and label.
        heightCmInput.addTextChangedListener(new TextWatcher() {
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



		submitButton.setOnClickListener(this);


	}

	@Override
    public void onClick(View view) {


        // The label is the state: "submit" in any letter case means calculate, any other label
        // means a BMI was shown and the click opens MainActivity.
        if (submitButton.getText().toString().equalsIgnoreCase("submit")) {
            // Name, age and weight are checked for empty text only; the height fields are checked
            // later, by unit.
            if (TextUtils.isEmpty(ageInput.getText()) ||TextUtils.isEmpty(nameInput.getText()) || TextUtils.isEmpty(weightInput.getText())) {

                Snackbar snackbar = Snackbar
                        .make(view, "Enter the valid details", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE)
                        .setAction("Action", null);
                View sbView = snackbar.getView();
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbar.show();


            } else {
                welcomeactivity.userName=nameInput.getText().toString();
                // Age and weight must be whole numbers, since parseInt throws
                // NumberFormatException otherwise; these statics are set even if the height check
                // below then fails.
                welcomeactivity.age=Integer.parseInt(ageInput.getText().toString());
                welcomeactivity.weight=Integer.parseInt(weightInput.getText().toString());
                if (!useCm)
                {
                    if(TextUtils.isEmpty(heightFtInput.getText())||TextUtils.isEmpty(heightInchInput.getText()))
                    {
                        Snackbar snackbar = Snackbar
                                .make(view, "Enter the valid height details", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE)
                                .setAction("Action", null);
                        View sbView = snackbar.getView();
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        snackbar.show();

                    }
                    else {
                        resultText.setVisibility(View.VISIBLE);
                        database.saveGeneralInfo("name", "" + nameInput.getText().toString());
                        database.saveGeneralInfo("age", "" + ageInput.getText().toString());
                        database.saveGeneralInfo("weight", "" + weightInput.getText().toString());
                        database.saveGeneralInfo("height_ft", "" + heightFtInput.getText().toString());
                        database.saveGeneralInfo("height_inch", "" + heightInchInput.getText().toString());
                        welcomeactivity.entries.add(new KeyValuePair("name",nameInput.getText().toString()));
                        welcomeactivity.entries.add(new KeyValuePair("age",ageInput.getText().toString()));
                        welcomeactivity.entries.add(new KeyValuePair("weight",weightInput.getText().toString()));
                        welcomeactivity.entries.add(new KeyValuePair("height_ft",heightFtInput.getText().toString()));
                        welcomeactivity.entries.add(new KeyValuePair("height_inch",heightInchInput.getText().toString()));
                        welcomeactivity.weight=Integer.parseInt(weightInput.getText().toString());

                        // The BMI is formatted to one decimal and parsed back, so 22.41 becomes
                        // 22.4 before banding and saving; welcomeactivity.height then holds feet
                        // and heightInches the inches.
                        float bmi = Float.parseFloat(String.format(Locale.US, "%.1f",calculateBmi(Integer.parseInt(weightInput.getText().toString()), Integer.parseInt(heightFtInput.getText().toString()), Integer.parseInt(heightInchInput.getText().toString()), 0)));
                        welcomeactivity.height=Integer.parseInt(heightFtInput.getText().toString());
                        welcomeactivity.heightInches=Integer.parseInt(heightInchInput.getText().toString());
                        showBmiResult(bmi);
                    }

                }
                else if(useCm)
                {
                    if(TextUtils.isEmpty(heightCmInput.getText()))
                    {
                        Snackbar snackbar = Snackbar
                                .make(view, "Enter the valid height details", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE)
                                .setAction("Action", null);
                        View sbView = snackbar.getView();
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        snackbar.show();
                    }
                    else {
                        resultText.setVisibility(View.VISIBLE);
                        database.saveGeneralInfo("name", "" + nameInput.getText().toString());
                        database.saveGeneralInfo("age", "" + ageInput.getText().toString());
                        database.saveGeneralInfo("weight", "" + weightInput.getText().toString());
                        database.saveGeneralInfo("height_cm", "" + heightCmInput.getText().toString());

                        welcomeactivity.entries.add(new KeyValuePair("name",nameInput.getText().toString()));
                        welcomeactivity.entries.add(new KeyValuePair("age",ageInput.getText().toString()));
                        welcomeactivity.entries.add(new KeyValuePair("weight",weightInput.getText().toString()));
                        welcomeactivity.entries.add(new KeyValuePair("height_cm",heightCmInput.getText().toString()));

                        welcomeactivity.weight=Integer.parseInt(weightInput.getText().toString());
                        // Feet and inches go in as 0 and h carries the centimetres, so
                        // welcomeactivity.height holds centimetres on this path. An entry of 0 cm
                        // makes h 0, which selects the feet path with 0 and 0; the divisor is then
                        // 0, the result is Infinity, and it lands in band 4.
                        float bmi = Float.parseFloat(String.format(Locale.US, "%.1f",calculateBmi(Integer.parseInt(weightInput.getText().toString()), 0, 0, Integer.parseInt(heightCmInput.getText().toString()))));

                        welcomeactivity.height=Integer.parseInt(heightCmInput.getText().toString());
                        showBmiResult(bmi);
                    }
                }



            }
        } else {
            // CLEAR_TASK with NEW_TASK starts MainActivity as the only activity of a fresh task,
            // so Back from there does not return to this screen.
            Intent intent = new Intent(SplashActivity.this,
                    MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the open in onCreate, so one connection lasts for the whole life of this
		// screen.
		database.close();
	}
}

/*
 * Builds the About screen: it fills a fixed version label, sets SettingsActivity's shared title,
 * and opens a web page when the about, FAQ or terms label is tapped. onCreateView must run first,
 * because it registers this fragment as the click listener that onClick serves.
 */
package workouts.smart.healthifyme;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutFragment extends Fragment implements View.OnClickListener{

    TextView versionText,termsText,faqText,aboutText;
    View rootView;

    @Override
    public void onClick(View v) {
        String url="https://appsite.example";
        // The tapped label's id picks the path appended to the base address; an id outside the
        // three cases keeps the base address unchanged.
        switch (v.getId())
        {
            case R.id.about:
                url=url+"/home";
                break;

            case R.id.faq:
                url=url+"/faq";
                break;

            case R.id.terms:
                url=url+"/policy";
                break;
        }

        // ACTION_VIEW with the address as data lets the system pick an installed app that can open
        // it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.aboutus, container, false);
        versionText=(TextView)rootView.findViewById(R.id.version);
        termsText=(TextView)rootView.findViewById(R.id.terms);
        faqText=(TextView)rootView.findViewById(R.id.faq);
        aboutText=(TextView)rootView.findViewById(R.id.about);
        termsText.setOnClickListener(this);
        faqText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        versionText.setText("Version  1.0.0");
        // titleText is a static view held by SettingsActivity; it must already be set when this
        // runs, or this line throws NullPointerException.
        SettingsActivity.titleText.setText("About Us");

        return rootView;
    }
}

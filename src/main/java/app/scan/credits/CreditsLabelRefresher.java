/*
 * Sets the credits label on ScanSystemActivity to the localized prefix, a space and the stored
 * "credits" value, which is empty when none is saved. It changes a view, so it has to run on the
 * UI thread.
 */
package app.scan.credits;

import android.widget.TextView;

import com.cytanex.incognito.R;
import com.cytanex.incognito.activity.ScanSystemActivity;

public class CreditsLabelRefresher implements Runnable {
    public final ScanSystemActivity activity;

    public CreditsLabelRefresher(ScanSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((TextView) activity.findViewById(R.id.txt_credits_left))
                .setText(activity.getString(R.string.credits_left) + " " + activity.preferences.preferences.getString("credits", ""));
    }
}

package app.func.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Start-up dispatch: shows the guide pages when there are any, and otherwise (and after the
 * guide) opens the screen of the next action. The launching screen's extras are passed on.
 */
public class GuideManager {
    private static GuideManager instance;
    private ArrayList<GuideData> data;
    private String next;
    private Bundle extras;

    public static synchronized GuideManager getInstance() {
        if (instance == null) {
            instance = new GuideManager();
        }
        return instance;
    }

    public void setData(ArrayList<GuideData> data) {
        this.data = data;
    }

    public ArrayList<GuideData> getData() {
        return data;
    }

    /**
     * The intent action opened after the guide.
     */
    public void setNext(String action) {
        this.next = action;
    }

    public void start(Activity activity) {
        extras = activity.getIntent().getExtras();
        if (data != null && !data.isEmpty()) {
            Intent intent = new Intent(activity, GuideActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.putExtra("data", data);
            activity.startActivity(intent);
        } else {
            toNext(activity);
        }
    }

    /**
     * Opens the next action's screen, once the guide has been seen.
     */
    void toNext(Activity activity) {
        data = null;
        if (next != null) {
            Intent intent = new Intent(next);
            intent.setPackage(activity.getPackageName());
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
        }
    }
}

package fight.fan.com.fanfight;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app the way its host does. It starts the backend stand-in on a free port, points server.url at it,
 * launches the manifest's launcher activity under Robolectric and prints what the screen shows (the view tree with its
 * texts). -Dstart.user=email starts logged in as that user; -Dstart.click=id1,id2 clicks views by id name, one after
 * another, printing each next screen. Run: mvn -q test -Dtest=StartApp [-Dstart.click=...]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("== backend stand-in at " + Backend.get().url());
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) Screens.loggedInAs(user);
        Activity activity = show(Screens.start());
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (id.isEmpty()) continue;
            View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
            System.out.println("== click #" + id + " -> " + (view != null && view.performClick()));
            Screens.pump(1000);
            activity = show(activity);
        }
    }

    /** Prints the screen, or the one it went on to by itself (a splash going on to home), and returns it. */
    private static Activity show(Activity activity) throws Exception {
        Screens.pump(3000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) return show(Screens.open(next));
        System.out.println("== screen " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}

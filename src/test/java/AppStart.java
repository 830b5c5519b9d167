/*
 * Boots the dashboard against a local backend and waits for first data plus a settle time. It then
 * renders the decor view to a PNG and walks the visible view tree to print each non-empty text.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ahlan.Home.AreaListActivity;
import com.app.ahlan.TestSupport;
import com.app.ahlan.menu.ActivityDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

// The app's start: the backend replacement, then the home screen, drawn to target/screens/home.png
// with the texts it shows printed (mvn -q test -Dtest=AppStart)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-hdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        ActivityDashboard activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        // AreaListActivity.arrayData becoming non-null is taken as the sign that the first backend
        // response has arrived.
        TestSupport.waitFor(() -> AreaListActivity.arrayData != null);
        // A fixed two-second wall-clock pause through waitFor gives later responses time to arrive
        // before drawing.
        long end = System.currentTimeMillis() + 2000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        // Advances the paused main looper by two seconds so that posted callbacks and delayed
        // tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view's laid-out dimensions, which the qualifier in
        // @Config fixes. A zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/home.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home drawn to " + file.getAbsolutePath() + "; texts shown:");
        printTexts(decor);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}

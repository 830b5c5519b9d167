package scratch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.app.ahlan.Activites.*;
import com.app.ahlan.TestSupport;
import com.app.ahlan.menu.ActivityDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-hdpi")
public class Shots {
    static void shot(Activity a, String name) throws Exception {
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        View decor = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        new File("target/screens").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/screens/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        TestSupport.signIn();
        ActivityDashboard d = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        shot(d, "home_signed_in");
        ActivityDashboard.openDrawer();
        shot(d, "drawer");
        shot(Robolectric.buildActivity(LoginOptionActivity.class).setup().get(), "login_option");
        shot(Robolectric.buildActivity(RestaurantSignInSignUpActivity.class).setup().get(), "sign_in");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RestaurantSignInSignUpActivity.class).putExtra("isFromSignUp", true);
        shot(Robolectric.buildActivity(RestaurantSignInSignUpActivity.class, i).setup().get(), "sign_up");
        Intent o = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class).putExtra("mobileNumber", "+97333330001");
        shot(Robolectric.buildActivity(OtpActivity.class, o).setup().get(), "otp");
        shot(Robolectric.buildActivity(ForgotPassowordActivity.class).setup().get(), "forgot");
        Intent p = new Intent(RuntimeEnvironment.getApplication(), PageDetailActivity.class).putExtra("title", "Terms").putExtra("link", "https://example.invalid/");
        shot(Robolectric.buildActivity(PageDetailActivity.class, p).setup().get(), "page");
    }
}

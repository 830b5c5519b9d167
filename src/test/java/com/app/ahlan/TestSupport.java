package com.app.ahlan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.app.ahlan.Utils.LocaleManager;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

// Shared by the tests: the backend replacement (one per JVM), the seeded user's session, waiting
public final class TestSupport {
    public static final String EMAIL = "demo@ahlan.test";
    public static final String PASSWORD = "demo123";
    private static HttpServer server;
    private static String testClass;

    // Starts the backend replacement once per JVM; each test class begins from the seed's state,
    // whatever ran before it
    public static synchronized void startBackend() {
        String caller = StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .filter(name -> name.startsWith("com.app.ahlan.") || !name.contains("."))
                .reduce((inner, outer) -> outer)).orElse("");
        try {
            if (server == null)
                server = BackendServer.start();
            else if (!caller.equals(testClass))
                BackendServer.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        testClass = caller;
    }

    // Signs the seeded user in through the backend and stores what SignInFragment stores on success
    public static void signIn() throws Exception {
        startBackend();
        Context context = RuntimeEnvironment.getApplication();
        LoginPrefManager prefs = new LoginPrefManager(context);
        LocaleManager.setLocale(context);
        var r = Webdata.getRetrofit().create(APIService.class)
                .login_user(EMAIL, PASSWORD, context.getString(R.string.login_type), context.getString(R.string.user_type_normal), "test-device", "", prefs.getStringValue("Lang_code"))
                .execute().body().getResponse();
        prefs.setStringValue("login_email", EMAIL);
        prefs.setStringValue("user_id", "" + r.getUserId());
        prefs.setStringValue("user_token", "" + r.getToken());
        prefs.setStringValue("user_email", "" + r.getEmail());
        prefs.setStringValue("user_name", "" + r.getName());
        prefs.setStringValue("user_first_name", "" + r.getFirstName());
        prefs.setStringValue("user_last_name", "" + r.getLastName());
        prefs.setStringValue("user_mobile", "" + r.getMobile());
        prefs.setStringValue("user_type", context.getString(R.string.user_type_normal));
        prefs.setStringValue("login_type", context.getString(R.string.sign_up_login));
    }

    public static void signOut() {
        new LoginPrefManager(RuntimeEnvironment.getApplication()).LogOutClearDataMethod();
    }

    // Runs the main looper (where Retrofit posts its callbacks), its clock keeping pace with the
    // real one, until the condition holds
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

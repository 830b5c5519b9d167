package com.app.ahlan.CustomViews;

/** Holds the callback SignInFragment implements for a sent verification code */
public class SignInVerifyDialog {

    public interface SignInVerifyInterface {
        void SentOTPSuccessMethod();
    }
}

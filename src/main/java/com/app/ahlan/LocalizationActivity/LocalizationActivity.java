/*
 * Base activity that subclasses extend to get a locale-adjusted context and a shared set of
 * helpers. attachBaseContext runs first and hands the framework the context returned by
 * LocaleManager.setLocale, so resources loaded by the activity come from that context. onCreate
 * then builds the repositories, preference manager and progress dialog that subclasses can use
 * once their call to super.onCreate returns.
 */
package com.app.ahlan.LocalizationActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.app.ahlan.Activites.BaseClassActivity;
import com.app.ahlan.AppControler.CustomFontStyle;
import com.app.ahlan.DB.IngredientRepository;
import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.Utils.LocaleManager;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.Webdata;

import java.util.Locale;

public class LocalizationActivity extends BaseClassActivity {

    public Activity activity;
    public ProductRespository productRespository;
    public IngredientRepository ingredientRepository;
    public LoginPrefManager loginPrefManager;
    public DDProgressBarDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate, so its effect is in place before the base class's own
        // setup code.
        CustomFontStyle.replaceDefaultFount(this);
        super.onCreate(savedInstanceState);
        productRespository = new ProductRespository();
        ingredientRepository = new IngredientRepository();
        loginPrefManager = new LoginPrefManager(this);
        progressDialog = Webdata.getProgressBarDialog(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    /**
     * Reads the locale from this activity's resources, which come from the context set in
     * attachBaseContext.
     */
    public final Locale getLocale() {
        return LocaleManager.getLocale(getResources());
    }

}

/*
 * Shows the settings menu as a list of names and runs an action chosen by row position. Position 0
 * opens a language dialog, 1 opens terms and conditions in PageDetailActivity and 2 opens the
 * privacy policy there. The action depends on the order of settingNames supplied by the caller,
 * not on the text shown, and tapping any other position does nothing. Language is read and
 * switched through LocaleManager.
 */
package com.app.ahlan.Adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.PageDetailActivity;
import com.app.ahlan.Fragments.FragmentSetting;
import com.app.ahlan.R;
import com.app.ahlan.Utils.LocaleManager;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.MyAccountsViewHolder> {
    private final Context context;
    private final ArrayList<String> settingNames;
    FragmentSetting settingsFragment;

    public SettingsAdapter(Context context, ArrayList<String> settingNames, FragmentSetting settingsFragment) {
        this.context = context;
        this.settingNames = settingNames;
        this.settingsFragment = settingsFragment;
    }

    @NonNull
    @Override
    public MyAccountsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyAccountsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_setting_layout, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MyAccountsViewHolder holder, int position) {
        holder.my_accounts_row_name_txt_view.setText(settingNames.get(position));

        // The Intent is created on every tap, but only positions 1 and 2 fill and start it.
        holder.root_view.setOnClickListener(v -> {
            Intent pageDetailIntent = new Intent(context, PageDetailActivity.class);
            switch (position) {
                case 0:
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.change_lang_dialog);

                    TextView arabicBtn = dialog.findViewById(R.id.arabicBtn);
                    TextView englishBtn = dialog.findViewById(R.id.englishBtn);

                    // 1 when the current language is English, 0 otherwise
                    int fLang;
                    // The current locale decides which button is highlighted in the primary color.
                    // Any language other than "en" is treated as Arabic.
                    if (LocaleManager.getLocale(context.getResources()).getLanguage().equals("en")) {
                        fLang = 1;
                        englishBtn.setTextColor(context.getColor(R.color.colorPrimary));
                        arabicBtn.setTextColor(context.getColor(R.color.colorDarkGray));
                    } else {
                        fLang = 0;
                        arabicBtn.setTextColor(context.getColor(R.color.colorPrimary));
                        englishBtn.setTextColor(context.getColor(R.color.colorDarkGray));
                    }

                    // changeLanguage is called with only the context, so each button calls it only
                    // when the other language is current, and tapping the active language does
                    // nothing. For example, with English active fLang is 1: englishBtn returns
                    // early and arabicBtn switches.
                    englishBtn.setOnClickListener(view -> {
                        if (fLang != 0) return;
                        LocaleManager.changeLanguage(context);
                    });

                    arabicBtn.setOnClickListener(view -> {
                        if (fLang == 0) return;
                        LocaleManager.changeLanguage(context);
                    });

                    // Any exception from show() is printed instead of propagating.
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                    break;
                case 1:
                    // Only this page sends isFromContent and a pageId. Both pages end their
                    // address with 1 for English and 2 for any other language, and this comes from
                    // the stored language preference rather than the current locale.
                    pageDetailIntent.putExtra("title", context.getString(R.string.terms_conditions_tit_txt));
                    pageDetailIntent.putExtra("isFromContent", true);
                    pageDetailIntent.putExtra("pageId", 54);
                    pageDetailIntent.putExtra("link", "https://app.shopapp.example/mob-cms/terms-conditions/"
                            + (LocaleManager.getLanguagePref(context).equals("en") ? 1 : 2));
                    context.startActivity(pageDetailIntent);
                    break;
                case 2:
                    pageDetailIntent.putExtra("title", context.getString(R.string.privacy_policy_tit_txt));
                    pageDetailIntent.putExtra("link", "https://app.shopapp.example/mob-cms/privacy-policy/"
                            + (LocaleManager.getLanguagePref(context).equals("en") ? 1 : 2));
                    context.startActivity(pageDetailIntent);
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return settingNames == null ? 0 : settingNames.size();
    }

    public static class MyAccountsViewHolder extends RecyclerView.ViewHolder {
        TextView my_accounts_row_name_txt_view;
        View root_view;

        public MyAccountsViewHolder(View view) {
            super(view);
            root_view = view;
            my_accounts_row_name_txt_view = view.findViewById(R.id.my_accounts_row_name_txt_view);
        }
    }
}

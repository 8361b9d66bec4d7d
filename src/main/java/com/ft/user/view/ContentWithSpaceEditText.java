/*
 * Reformats the field's text after every edit by removing all spaces and inserting one before the
 * fourth and the eighth character. For example, "13812345678" becomes "138 1234 5678".
 */
package com.ft.user.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the digits in groups of 3, 4 and 4 ("138 1234 5678"). Readers
 * strip the spaces again.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only spaces are removed, so any other character counts as a digit; past eleven
                // characters the rest follows the second space without more grouping.
                String digits = s.toString().replace(" ", "");
                StringBuilder spaced = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        spaced.append(' ');
                    }
                    spaced.append(digits.charAt(i));
                }
                // Replacing the text runs afterTextChanged again; the second pass builds the same
                // string and stops here, so the loop ends after one rewrite.
                if (!spaced.toString().equals(s.toString())) {
                    s.replace(0, s.length(), spaced);
                }
            }
        });
    }
}

/*
 * Reformats a numeric EditText as the user types, grouping thousands with the default locale's
 * separator and keeping up to two typed decimal places. onTextChanged records whether a decimal
 * separator is present; afterTextChanged then strips grouping marks, parses, writes back the
 * decimal or integer form and moves the cursor by the change in length. With formatting off, each
 * edit only clears the layout's error.
 */
package com.garritia.garritia_app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.ParseException;

public class ThousandsSeparatorWatcher implements TextWatcher {
    private DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
    private DecimalFormat integerFormat;

    private EditText editText;
    private TextInputLayout inputLayout;

    private boolean formatEnabled;
    private boolean decimalTyped;

    public ThousandsSeparatorWatcher(final EditText editText, final TextInputLayout inputLayout, final boolean formatEnabled) {
        // Keeps the separator shown with no fraction digits, so typing "12." keeps its dot after
        // reformatting.
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        integerFormat = new DecimalFormat("#,###");

        this.editText = editText;
        decimalTyped = false;
        this.inputLayout = inputLayout;
        this.formatEnabled = formatEnabled;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (formatEnabled) {
            final String decimalSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
            // TextWatcher calls this before afterTextChanged for each edit, so decimalTyped
            // matches the current text when the format is chosen there.
            decimalTyped = charSequence.toString().contains(decimalSeparator);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatEnabled) {
            /* No errors by default */
            inputLayout.setErrorEnabled(false);

            // Detached so the setText calls below do not re-enter this method; it is added back
            // after the try, even when parsing fails.
            editText.removeTextChangedListener(this);

            try {
                int inilen, endlen;

                inilen = editText.getText().length();

                final String temp = editable.toString();
                final String groupingSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
                String v = temp.replace(groupingSeparator, "");
                // Empty or non-numeric text throws ParseException and is left as typed.
                Number n = decimalFormat.parse(v);

                final int cp = editText.getSelectionStart();

                if (decimalTyped) {
                    // Typed fraction digits stay, trailing zeros included, up to the two the format keeps.
                    decimalFormat.setMinimumFractionDigits(Math.min(2, v.length() - v.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()) - 1));
                    // Example: "1234.5" has 6 − 4 − 1 = 1 fraction digit and shows "1,234.5", and
                    // "12.50" stays "12.50"; the setting persists on decimalFormat but is reset on
                    // every decimal edit.
                    editText.setText(decimalFormat.format(n));
                } else {
                    editText.setText(integerFormat.format(n));
                }

                endlen = editText.getText().length();
                // Shifts the cursor by the change in length: cursor 4 in "1234" becomes 5 in
                // "1,234".
                final int sel = (cp + (endlen - inilen));
                if (sel >= 0 && sel <= editText.getText().length()) {
                    editText.setSelection(sel);
                } else {
                    editText.setSelection(editText.getText().length() - 1);
                }
            } catch (NumberFormatException nfe) {
                // unparseable input is left as typed
            } catch (ParseException e) {
                // unparseable input is left as typed
            }

            editText.addTextChangedListener(this);
        } else {
            inputLayout.setErrorEnabled(false);
        }
    }
}

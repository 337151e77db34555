package edu.dalvotix.oa.plus.ticket.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * Keeps a whole number in an EditText grouped with commas while the user types, e.g. 1200 shows
 * as "1,200". Readers strip the commas before parsing.
 */
public class NumberTextWatcher implements TextWatcher {

    private final DecimalFormat format = new DecimalFormat("#,###");

    private final EditText editText;

    public NumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(",", "");
        if (digits.isEmpty()) {
            return;
        }
        String formatted;
        try {
            formatted = format.format(Long.parseLong(digits));
        } catch (NumberFormatException e) {
            return;
        }
        if (!formatted.equals(s.toString())) {
            // The watcher is removed while the text is replaced, so the change does not come back here.
            editText.removeTextChangedListener(this);
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }
}

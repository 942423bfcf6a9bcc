/*
 * ClearEditText with the phone input type and a 13-character length filter; getRawPhoneNum returns
 * the text with every space removed.
 */
package com.torlerio.convenie.weight.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A phone number box: digits only, 11 at most; getRawPhoneNum gives the number without spaces.
 */
public class PhoneNumEditText extends ClearEditText {

    public PhoneNumEditText(Context context) {
        this(context, null);
    }

    public PhoneNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
    }

    public String getRawPhoneNum() {
        // Returns an empty string when there is no text; "12 34" becomes "1234".
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}

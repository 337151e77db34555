package edu.dalvotix.oa.plus.ticket.util;

import android.text.InputFilter;

/**
 * Input filter that turns typed letters into capitals, used for the ID number inputs.
 */
public class UpperCaseInputFilter extends InputFilter.AllCaps {
}

/*
 * Stand-in for addapp pickers' DatePicker (cn.addapp.pickers.picker), which is not served here.
 * The app only declares a field of this type and calls none of its members.
 */
package cn.addapp.pickers.picker;

public class DatePicker {
}

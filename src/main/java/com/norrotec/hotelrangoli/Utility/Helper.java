/*
 * Callback that hands a raw response string back to its caller.
 */
package com.norrotec.hotelrangoli.Utility;

public interface Helper {

     void backResponse(String response);
}

/*
 * Receives the entered text on confirm, or a cancel notice.
 */
package com.brirelix.radio.utility;

public interface InputDialogCallback
{
    void onConfirmed(String name);
    void onCancelled();
}

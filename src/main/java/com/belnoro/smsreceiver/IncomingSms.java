/*
 * Listens for SMS broadcasts and, for messages from one fixed sender, posts an SmsData event on
 * the default EventBus. The event carries the first standalone four-digit number found, or null if
 * there is none, so subscribers learn that the message arrived either way.
 */
package com.belnoro.smsreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

import unnamed.SmsData;

public class IncomingSms extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle intentExtras = intent.getExtras();

        if (intentExtras != null) {
            // Any exception, such as a missing pdus extra, ends handling with no event posted.
            try {
                Object[] sms = (Object[]) intentExtras.get("pdus");
                // Only the first PDU is decoded, so for a message split into several parts only
                // the first part's text is searched.
                byte[] pdu = (byte[]) sms[0];
                SmsMessage message = SmsMessage.createFromPdu(pdu);
                String senderNum = message.getDisplayOriginatingAddress();
                String messageBody = message.getDisplayMessageBody();

                if (senderNum.equals("5550100")) {
                    // Word boundaries keep the match to exactly four digits: "Code 4821 sent"
                    // yields 4821, while "123456" yields no match.
                    Pattern pattern = Pattern.compile("(?:\\b\\d{4}\\b)");
                    Matcher matcher = pattern.matcher(messageBody);
                    if (matcher.find()) {
                        String code = matcher.group(0);
                        EventBus.getDefault().post(new SmsData(this, code));
                    } else {
                        EventBus.getDefault().post(new SmsData(this, null));           //Correct pattern not found
                    }
                }
            } catch (Exception e) {
            }
        }
    }


}

/*
 * Holds an incoming SMS together with a code string; the code field can be reassigned later.
 */
package unnamed;

import com.belnoro.smsreceiver.IncomingSms;

public final class SmsData {
	final IncomingSms sms;

	public String code;

	public SmsData(IncomingSms sms, String code) {
		this.sms = sms;
		this.code = code;
	}
}

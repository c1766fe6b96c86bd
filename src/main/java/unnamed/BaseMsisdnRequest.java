/*
 * Parent for request types; subclasses set its protected msisdn in their constructors.
 */
package unnamed;

public abstract class BaseMsisdnRequest {
    protected String msisdn;
}

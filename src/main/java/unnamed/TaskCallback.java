/*
 * Callback for an asynchronous result: onSuccess receives the value, onError the error.
 */
package unnamed;

public interface TaskCallback<Result, Error> {
   void onSuccess(Result result);

   void onError(Error error);
}

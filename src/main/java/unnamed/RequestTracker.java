/*
 * Groups Retrofit calls under a tag chosen by the caller so they can be cancelled together.
 * enqueue records a call under its tag and starts it with an ApiCallback that wraps the task
 * callback and the tag. cancelAll cancels and clears every call under a tag, and remove drops one
 * call. The map is static, so every caller shares it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public final class RequestTracker {
    private static Map<Object, List<Call<?>>> requestsByTag = new HashMap<>();

    public static <R> void enqueue(Call<R> call, TaskCallback<R, ApiError> taskCallback, Object tag) {
        List<Call<?>> calls = requestsByTag.get(tag);
        // The first call for a tag creates its list. Later calls append to the existing list.
        if (calls == null) {
            calls = new ArrayList<>();
        }
        calls.add(call);
        requestsByTag.put(tag, calls);
        call.enqueue(new ApiCallback<>(taskCallback, tag));
    }

    public static void cancelAll(Object tag) {
        Set<Object> tags = requestsByTag.keySet();
        // Tags match by equals, so any equal object selects the list. The list is emptied, but its
        // key stays in the map.
        for (Object obj : tags) {
            if (obj.equals(tag)) {
                List<Call<?>> calls = requestsByTag.get(obj);
                for (Call c : calls) {
                    c.cancel();
                }
                calls.clear();
            }
        }
    }

    public static void remove(Call<?> call, Object tag) {
        List<Call<?>> calls = requestsByTag.get(tag);
        if (calls != null) {
            // Removes the first equal call from the list. An unknown tag is ignored.
            calls.remove(call);
        }
    }
}

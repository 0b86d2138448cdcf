/*
 * Contract for turning one string-to-string map into another.
 */
package app.transform;

import java.util.Map;

public interface MapTransformer {
    Map<String, String> transform(Map<String, String> map);
}

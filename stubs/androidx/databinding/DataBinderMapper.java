// Stand-in for the AndroidX data-binding runtime's androidx.databinding.DataBinderMapper (not served on Maven
// Central); only the member the app's DataBinderMapperImpl overrides.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The mappers of the libraries this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

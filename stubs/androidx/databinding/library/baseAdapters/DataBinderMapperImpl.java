// Stand-in for the data-binding runtime's androidx.databinding.library.baseAdapters.DataBinderMapperImpl
// (the mapper of the runtime's own base adapters; not served on Maven Central); it maps no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}

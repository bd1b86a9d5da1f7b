/*
 * Registers this module's data-binding mappings: one layout goes into an id lookup table, and the
 * library's base-adapter mapper is reported as the only dependency mapper.
 */
package gb.whatsapp.version.statussaver;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Sized for its one entry, which maps the layout resource id to binding index 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  // Layout id to binding index
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_file_view, 1);
  }

  @Override
    public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

    return result;
  }
}

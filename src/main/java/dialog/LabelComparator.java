/*
 * Sorts share-target maps that are keyed by packageName and simpleName.
 */
package dialog;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders share targets by the rank of their package in ShareConfig.priorities (unranked last),
 * then by label.
 */
public class LabelComparator implements Comparator<HashMap<String, String>> {
    @Override
    public int compare(HashMap<String, String> a, HashMap<String, String> b) {
        int byRank = Integer.compare(rank(a), rank(b));
        return byRank != 0 ? byRank : a.get("simpleName").compareToIgnoreCase(b.get("simpleName"));
    }

    private static int rank(HashMap<String, String> target) {
        Integer rank = ShareConfig.priorities.get(target.get("packageName"));
        // An unranked package maps to Integer.MAX_VALUE, so com.whatsapp (0) comes before
        // com.whatsapp.w4b (1), which comes before every unranked package; two unranked packages
        // are ordered by label.
        return rank == null ? Integer.MAX_VALUE : rank;
    }
}

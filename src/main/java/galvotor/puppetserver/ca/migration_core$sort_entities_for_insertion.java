/*
 * Orders CA entity maps so that each issuer comes before every entity it issued, which lets rows
 * be inserted parents first. Each pass over the remaining maps moves the ready ones to the result
 * in their input order, and the loop ends when none remain.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Orders entity maps parents first: each pass places those whose :issuer-key-id is nil or already
 * placed; a pass that places none throws ex-info (circular or unresolvable issuers).
 */
public final class migration_core$sort_entities_for_insertion extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "subject-key-id");
    public static final Keyword const__1 = RT.keyword(null, "issuer-key-id");
    public static final Keyword const__2 = RT.keyword(null, "remaining");

    public static Object invokeStatic(Object entity_maps) {
        List<Object> remaining = new ArrayList<>();
        for (ISeq s = RT.seq(entity_maps); s != null; s = s.next()) {
            remaining.add(s.first());
        }
        // placed holds the subject-key-id of each placed entity and is updated at once. For input
        // [intermediate issued by R, root R], pass one places only R, because the intermediate was
        // checked before R was placed; pass two then places the intermediate, giving [R,
        // intermediate].
        Set<Object> placed = new HashSet<>();
        List<Object> result = new ArrayList<>();
        while (!remaining.isEmpty()) {
            List<Object> next = new ArrayList<>();
            for (Object e : remaining) {
                Object issuer = RT.get(e, const__1);
                if (issuer == null || placed.contains(issuer)) {
                    result.add(e);
                    placed.add(RT.get(e, const__0));
                } else {
                    next.add(e);
                }
            }
            // A pass with no progress means every remaining map waits on an issuer that is never
            // placed, for example two entities naming each other or an issuer absent from the
            // input; :remaining lists those maps.
            if (next.size() == remaining.size()) {
                throw new ExceptionInfo("Circular or unresolvable issuer dependency among CA entities",
                        RT.map(const__2, PersistentVector.create(next)));
            }
            remaining = next;
        }
        return PersistentVector.create(result);
    }

    @Override
    public Object invoke(Object entity_maps) {
        return invokeStatic(entity_maps);
    }
}

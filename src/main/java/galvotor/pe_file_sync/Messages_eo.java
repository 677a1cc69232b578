/*
 * Serves a ResourceBundle for the eo locale from a fixed array of key and value pairs.
 * handleGetObject hashes a key to an even slot and returns the value in the next slot only when
 * the stored key matches. getKeys walks the even slots and skips null ones. A miss returns null,
 * so ResourceBundle continues through getParent.
 */
package galvotor.pe_file_sync;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_eo extends ResourceBundle {

    /**
     * Each even index holds a key and the odd index after it holds that key's value; a null key
     * marks an empty slot.
     */
    private static final String[] table;

    static {
        final String[] t = new String[2];

        t[0] = "";
        t[1] = "Project-Id-Version: galvotor.pe_file_sync \nReport-Msgid-Bugs-To: docs@translations.example\nPO-Revision-Date: \nLast-Translator: Automatically generated\nLanguage-Team: none\nLanguage: eo\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=(n != 1);\n";

        table = t;
    }

    @Override
    public Object handleGetObject(final String key) throws MissingResourceException {
        // Every key gives h = 0: the mask makes the hash non-negative, % 1 is always 0, and << 1
        // keeps it 0, so only table[0] is ever compared.
        int h = ((key.hashCode() & 0x7FFFFFFF) % 1) << 1;

        if (table[h] != null && key.equals(table[h])) {
            return table[h + 1];
        }

        return null;
    }

    @Override
    public Enumeration getKeys() {
        return new Enumeration() {

            private int idx = 0;

            {
                // Skips empty leading slots; since table[0] is set, idx stays 0 and exactly one
                // key is enumerated.
                while (idx < 2 && table[idx] == null) {
                    idx += 2;
                }
            }

            public boolean hasMoreElements() {
                return (idx < 2);
            }

            public Object nextElement() {
                final Object key = table[idx];

                do {
                    // Steps by 2 to the next key slot, so once idx reaches 2 hasMoreElements turns
                    // false.
                    idx += 2;
                } while (idx < 2 && table[idx] == null);

                return key;
            }
        };
    }

    public ResourceBundle getParent() {
        return parent;
    }
}

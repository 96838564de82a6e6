package Class;

import javax.microedition.rms.RecordStore;

/**
 * String settings that outlive the run: each key a record store holding its value.
 */
public class Configuration {

    public static void Set(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            // The value always lives in record 1. The first Set adds that record, and every later
            // Set overwrites it.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** the value saved under key, or "" for a key never set */
    public static String Get(String key) {
        String value = "";
        try {
            // Opening with create true leaves an empty store behind, even for a key that was never
            // set.
            RecordStore store = RecordStore.openRecordStore(key, true);
            // An empty store and an empty record both read as "", so setting "" looks the same as
            // never setting the key.
            if (store.getNumRecords() > 0 && store.getRecordSize(1) > 0) {
                value = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}

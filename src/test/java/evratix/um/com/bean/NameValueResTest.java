/*
 * Checks that NameValueRes survives a binary write and read through the framework's object
 * serializer: its nested collection, a false flag, a null message, a null collection and a null
 * root.
 */
package evratix.um.com.bean;

import static org.junit.Assert.*;

import java.util.UUID;

import org.junit.Test;

import evratix.framework.io.MemoryStream;
import evratix.framework.runtime.serialization.ObjectBinaryInput;
import evratix.framework.runtime.serialization.ObjectBinaryOutput;

public class NameValueResTest {

    /**
     * Serializes into one MemoryStream, copies out its bytes, then deserializes from a second
     * stream over the whole array, so the read sees only what was written.
     */
    private static Object roundTrip(Object value) {
        MemoryStream ms = new MemoryStream();
        new ObjectBinaryOutput(ms).writeObject(value);
        byte[] bytes = ms.toByteArray();
        return new ObjectBinaryInput(new MemoryStream(bytes, 0, bytes.length)).readObject();
    }

    @Test
    public void resultWithCollectionRoundTrips() {
        NameValueRes res = new NameValueRes();
        res.IsSuccess = false;
        res.Colls = new NameValueCollection();
        // Two items with non-ASCII names, random UUID values and TypeLable 1 and 2, so order, text
        // encoding and each field are checked.
        for (int i = 0; i < 2; i++) {
            NameValue nv = new NameValue();
            nv.Name = "禅城区" + i;
            nv.Value = UUID.randomUUID();
            nv.TypeLable = i + 1;
            res.Colls.add(nv);
        }

        NameValueRes back = (NameValueRes) roundTrip(res);
        assertFalse(back.IsSuccess);
        assertNull(back.ErrorMessage);
        assertEquals(2, back.Colls.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(res.Colls.get(i).Name, back.Colls.get(i).Name);
            assertEquals(res.Colls.get(i).Value, back.Colls.get(i).Value);
            assertEquals(i + 1, back.Colls.get(i).TypeLable);
        }

        res.Colls = null;
        assertNull(((NameValueRes) roundTrip(res)).Colls);
        assertNull(roundTrip(null));
    }
}

package evratix.um.net.up;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evratix.framework.io.MemoryStream;
import evratix.framework.runtime.serialization.ObjectBinaryInput;
import evratix.framework.runtime.serialization.ObjectBinaryOutput;

@RunWith(RobolectricTestRunner.class)
public class UploadParaTest {

    private UploadCorePara core() {
        UploadCorePara core = new UploadCorePara();
        core.Id = UUID.randomUUID();
        core.Position = 5;
        core.Data = new byte[] { 1, 2, 3 };
        return core;
    }

    @Test
    public void startParaTravelsInsideUploadPara() {
        UploadStartPara start = new UploadStartPara();
        start.id = UUID.randomUUID();
        start.length = 1234;
        MemoryStream ms = new MemoryStream();
        new ObjectBinaryOutput(ms).writeObject(start);
        UploadPara para = new UploadPara();
        para.commandType = 7;
        para.receiveData = ms.toByteArray();

        UploadPara back = new UploadPara();
        back.deserialize(para.serialize());
        assertEquals(7, back.commandType);
        UploadStartPara read = (UploadStartPara) new ObjectBinaryInput(
                new MemoryStream(back.receiveData, 0, back.receiveData.length)).readObject();
        assertEquals(start.id, read.id);
        assertEquals(1234, read.length);

        UploadCorePara core = core();
        UploadCorePara coreBack = new UploadCorePara();
        coreBack.Deserialize(core.Serialize());
        assertEquals(core.Id, coreBack.Id);
        assertEquals(5, coreBack.Position);
        assertArrayEquals(core.Data, coreBack.Data);
    }

    @Test
    public void truncatedOrMissingDataIsOnlyLogged() {
        UploadCorePara core = core();
        byte[] bytes = core.Serialize();
        UploadCorePara back = new UploadCorePara();
        back.Deserialize(Arrays.copyOf(bytes, bytes.length - 1));
        assertEquals(core.Id, back.Id);
        assertEquals(5, back.Position);
        assertNull(back.Data);

        UploadPara para = new UploadPara();
        para.commandType = 3;
        para.receiveData = new byte[] { 9, 9 };
        bytes = para.serialize();
        UploadPara paraBack = new UploadPara();
        paraBack.deserialize(Arrays.copyOf(bytes, 6));
        assertEquals(3, paraBack.commandType);
        assertNull(paraBack.receiveData);

        para.receiveData = null;
        assertNull(para.serialize());
    }

    @Test
    public void writesDotNetBinaryWriterLayout() {
        MemoryStream ms = new MemoryStream();
        ObjectBinaryOutput out = new ObjectBinaryOutput(ms);
        out.writeGuid(UUID.fromString("00112233-4455-6677-8899-aabbccddeeff"));
        out.writeInt32(258);
        out.writeUTF("\u00e9");
        out.writeUTF(null);
        assertEquals("33221100554477668899aabbccddeeff" + "02010000" + "0102c3a9" + "00", hex(ms.toByteArray()));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}

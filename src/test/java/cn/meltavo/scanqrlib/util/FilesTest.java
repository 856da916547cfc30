/*
 * Checks Files.writeFile both ways: under a path whose parent is a regular file it must throw
 * IllegalArgumentException, and under a sub directory not yet made it writes bytes that
 * Files.readFile returns unchanged.
 */
package cn.meltavo.scanqrlib.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeFileReportsFailureAndWritesBytes() throws Exception {
        byte[] data = {1, 2, 3};
        File notADir = tmp.newFile("plain");
        try {
            Files.writeFile(new File(notADir, "x.png"), data);
            fail("write under a regular file must throw");
        } catch (IllegalArgumentException expected) {
        }
        File ok = new File(tmp.getRoot(), "sub/ok.png");
        Files.writeFile(ok, data);
        assertArrayEquals(data, Files.readFile(ok));
    }
}

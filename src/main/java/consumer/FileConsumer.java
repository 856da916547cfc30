package consumer;

import java.io.File;

/**
 * Receives a file once it is saved; called on the thread that saved it.
 */
public interface FileConsumer {

    void accept(File file);
}

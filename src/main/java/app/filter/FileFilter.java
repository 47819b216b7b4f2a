/*
 * Declares a single yes-or-no test on a File, which the age-based filter implements.
 */
package app.filter;

import java.io.File;

public interface FileFilter {

    boolean accept(File file);
}

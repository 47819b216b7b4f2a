/*
 * Accepts a file only when it is non-null and its last-modified time is strictly more than the
 * given number of milliseconds before now.
 */
package app.filter;

import java.io.File;

public class AgeFileFilter implements FileFilter {

    private long ageMillis;

    public AgeFileFilter(long ageMillis) {

        this.ageMillis = ageMillis;
    }

    @Override
    public boolean accept(File file) {
        return (file != null && (System.currentTimeMillis() - file.lastModified()) > ageMillis);
    }
}

/*
 * Walks a directory tree to a depth of one, so only the start path and its direct entries reach
 * the visitor. Any failure is rethrown unchanged without being declared as checked.
 */
package com.ralvolio.translator;

import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class FileTreeWalker 
{
    // Methods
    public static void walkFileTree(Path path, Set set, FileVisitor visitor) 
    {
        try 
        {
            Files.walkFileTree(path, set, 1, visitor);
        } 
        catch (Throwable error) 
        {
            // sneakyThrow throws the original error itself, so this throw statement only gives the
            // catch block a terminating statement.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

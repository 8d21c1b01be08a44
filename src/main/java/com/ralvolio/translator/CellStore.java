/*
 * Contract for storing and reading a Cell by index and row, with a clear operation.
 */
package com.ralvolio.translator;

public interface CellStore {
    void setCell(int index, int row, Cell cell);

    Cell getCell(int index, int row);

    void clear();
}

/*
 * Hands out random pixel points over a width-by-height area without reusing a grid cell.
 * nextCellIndex claims a free cell at random and probes forward on collisions. nextRandomPoint
 * places a random point inside that cell.
 */
package com.elrovio.utils;

import java.util.Arrays;
import java.util.Random;

public class GridRandomPicker {

    private int columnCount = 5;
    private int rowCount = 4;
    private int minColumn = 0;
    private int maxColumn = 4;
    private int minRow = 1;
    private int maxRow = rowCount;
    private int width;
    private int height;
    private int cellCount;

    private boolean[] usedCells;

    private Random random;
    private int attempts = 0;

    private int cellWidth = 0;
    private int cellHeight = 0;

    public GridRandomPicker(int width, int height) {
        this.width = width;
        this.height = height;
        // This gives 4 × 3 = 12 cells. Cell sizes divide width by 5 and height by 4, so a width
        // below 5 or a height below 4 gives a zero size that makes nextInt throw.
        cellCount = (maxColumn - minColumn) * (maxRow - minRow);
        usedCells = new boolean[cellCount];
        Arrays.fill(usedCells, false);
        cellWidth = this.width / columnCount;
        cellHeight = this.height / rowCount;
        random = new Random();
    }


    public int nextCellIndex() {

        // From the 14th call on, -1 returns at once; by then all 12 cells are taken.
        if (attempts++ > cellCount) {
            return -1;
        }

        int index = random.nextInt(cellCount);
        if (usedCells[index]) {

            // 随机到已用格子时，向后查找下一个空闲格子
            for (int i = 0; i < cellCount; i++) {
                index++;
                index = index % cellCount;
                if (!usedCells[index]) {
                    break;
                }
            }

        }

        if (usedCells[index]) {
            return -1;
        }

        usedCells[index] = true;
        return index;
    }

    public int[] nextRandomPoint() {
        int index = nextCellIndex();
        if (index == -1) {
            return null;
        }

        int[] points = new int[2];
        // Example: index 7 gives x = 7 % 3 + 1 = 2 and y = 7 / 3 = 2.
        int x = (index % (maxRow - minRow)) + minRow;
        int y = (index / (maxRow - minRow)) + minColumn;

        points[0] = x * cellWidth + random.nextInt(cellWidth);
        points[1] = y * cellHeight + random.nextInt(cellHeight);

        return points;
    }

}

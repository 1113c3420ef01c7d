#!/usr/bin/env python3
"""Writes I95cl, the game's data file, beside this script: python3 make_I95cl.py

Layout, as DartsCanvas reads it:
  byte 0   '8' (Version), byte 1 ';' (Filenum)
  byte 2   16 big-endian ints OtherIndex[0..15]: [0] the file's length (END), [1] the score
           map, [15] the computer's aim table, the others 0
  score map  100 x 100 cells, cell (x, y) at x + 100*y, x to the right and y down, the bull at
           (50, 50). A cell's byte: bits 0-4 the number (1-20, 25 for the bull), bits 5-6 the
           multiplier (0 off the board, 1 single, 2 double, 3 treble), bit 7 set where a wire
           (a ring or sector boundary) crosses the cell.
  aim table  for each remaining score s in 1..119, the cell (x, y) to aim at, at (s - 1) * 2.
"""
import math
import os
import struct

NUMBERS = [20, 1, 18, 4, 13, 6, 10, 15, 2, 17, 3, 19, 7, 16, 8, 11, 14, 9, 12, 5]
MM_PER_CELL = 103 / 20.0  # puts (49, 30) in the treble 20 (99-107 mm from the centre)
INNER_BULL, OUTER_BULL = 6.35, 15.9
TREBLE_IN, TREBLE_OUT, DOUBLE_IN, DOUBLE_OUT = 99, 107, 162, 170


def area(px, py):
    """(number, multiplier) of the point px, py in cells from the bull."""
    r = math.hypot(px, py) * MM_PER_CELL
    if r <= INNER_BULL:
        return 25, 2
    if r <= OUTER_BULL:
        return 25, 1
    if r > DOUBLE_OUT:
        return 0, 0
    angle = math.degrees(math.atan2(px, -py)) % 360  # clockwise from the top
    number = NUMBERS[int((angle + 9) // 18) % 20]
    if TREBLE_IN <= r <= TREBLE_OUT:
        return number, 3
    if DOUBLE_IN <= r:
        return number, 2
    return number, 1


def cell(x, y):
    number, multiplier = area(x - 50, y - 50)
    # A wire crosses the cell when its corners and edges do not all lie in one area.
    samples = [area(x - 50 + dx / 4.0, y - 50 + dy / 4.0) for dx in range(-2, 3) for dy in range(-2, 3)]
    wire = any(s != (number, multiplier) for s in samples)
    return number | multiplier << 5 | (0x80 if wire else 0)


def main():
    grid = [[cell(x, y) for x in range(100)] for y in range(100)]

    def centre_of(number, multiplier):
        """The cell nearest the middle of an area, off its wires where it can be."""
        cells = [(x, y) for y in range(100) for x in range(100)
                 if grid[y][x] & 0x7f == number | multiplier << 5]
        clear = [c for c in cells if not grid[c[1]][c[0]] & 0x80] or cells
        mx = sum(c[0] for c in cells) / float(len(cells))
        my = sum(c[1] for c in cells) / float(len(cells))
        return min(clear, key=lambda c: (c[0] - mx) ** 2 + (c[1] - my) ** 2)

    # Targets in order of preference: singles, trebles, doubles, then the bulls.
    targets = ([(n, 1) for n in range(1, 21)] + [(n, 3) for n in range(1, 21)]
               + [(n, 2) for n in range(1, 21)] + [(25, 1), (25, 2)])
    aim = b""
    for s in range(1, 120):
        if s == 50:
            target = (25, 2)
        elif s % 2 == 0 and s <= 40:
            target = (s // 2, 2)
        else:
            # Leave an even number of 40 or less, the highest one; else leave 50; else treble 20.
            leaves = [(s - n * m, t) for t in targets for n, m in [t]
                      if 2 <= s - n * m <= 40 and (s - n * m) % 2 == 0]
            leaves += [(0, t) for t in targets for n, m in [t] if s - n * m == 50]
            target = max(leaves, key=lambda l: l[0])[1] if leaves else (20, 3)
        aim += bytes(centre_of(*target))

    header_size = 2 + 16 * 4
    score_map = bytes(grid[y][x] for y in range(100) for x in range(100))
    index = [0] * 16
    index[1] = header_size
    index[15] = header_size + len(score_map)
    index[0] = index[15] + len(aim)
    data = b"8;" + struct.pack(">16i", *index) + score_map + aim
    with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "I95cl"), "wb") as f:
        f.write(data)


if __name__ == "__main__":
    main()

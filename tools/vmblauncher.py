#!/usr/bin/env python3
"""Builds src/main/assets/vmblauncher.db (run from the repo root): the schema from
tools/vmblauncher.sql, then the rows LauncherDatabase only updates and never inserts."""
import os
import sqlite3

# Control center tiles (id = tile type 1..20, name, position, status 1 shown / 0 hidden);
# 12 are shown by default.
CONTROL_CENTER = [
    (1, "Flashlight", 0, 1), (2, "Location", 1, 1), (3, "Auto-Brightness", 2, 1),
    (4, "Camera", 3, 1), (5, "Alarm", 4, 1), (6, "Calendar", 5, 1), (7, "Battery", 6, 1),
    (8, "Screen Recording", 7, 1), (9, "Contacts", 8, 1), (10, "Phone", 9, 1),
    (17, "Calculator", 10, 1), (19, "Dark Mode", 11, 1),
    (11, "Search", 0, 0), (12, "Email", 1, 0), (13, "Date & Time", 2, 0), (14, "Language", 3, 0),
    (15, "Security", 4, 0), (16, "Storage", 5, 0), (18, "Screen Cast", 6, 0), (20, "Rotate", 7, 0),
]

# App Library categories (name, categoryId) in their default order, as
# LauncherDatabase.resetDatabase writes them; the position is the index. AppLibrary's
# LIBRARY_CATEGORY turns ApplicationInfo.category into these categoryIds.
CATEGORY = [
    ("Work", 101), ("Weather", 100), ("Entertainment", 4), ("Photo & Music", 8), ("Books", 3),
    ("Tools", 7), ("Education", 2), ("Social Media", 6), ("Games", 5), ("Buildings", 1),
    ("All Apps", 0), ("Others", 9),
]

out = "src/main/assets/vmblauncher.db"
os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
with open("tools/vmblauncher.sql", encoding="utf-8") as f:
    db.executescript(f.read())
db.executemany("INSERT INTO control_center (id, name, position, status) VALUES (?, ?, ?, ?)", CONTROL_CENTER)
db.executemany("INSERT INTO category (name, position, categoryId) VALUES (?, ?, ?)",
               [(name, i, cid) for i, (name, cid) in enumerate(CATEGORY)])
db.commit()
db.close()

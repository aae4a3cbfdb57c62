-- Schema of src/main/assets/vmblauncher.db, the database LauncherDatabase copies on first run.
-- tools/vmblauncher.py builds the file from this schema and adds the seed rows.
-- Columns are read by position, so the column order matters.
CREATE TABLE recent_app (id INTEGER PRIMARY KEY AUTOINCREMENT, packagename TEXT, time INTEGER, status TEXT);
CREATE TABLE control_center (id INTEGER PRIMARY KEY, name TEXT, position INTEGER, status INTEGER);
CREATE TABLE slide_menu (id INTEGER PRIMARY KEY, position INTEGER, status INTEGER);
CREATE TABLE location (id TEXT PRIMARY KEY, name TEXT, latitude TEXT, longitude TEXT, address TEXT);
CREATE TABLE tmp (id INTEGER PRIMARY KEY, value TEXT);
CREATE TABLE category (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, position INTEGER, categoryId INTEGER);

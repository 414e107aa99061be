package app.map.advanced

#!/usr/bin/env bash
# Stand-in for the plug-in download server of WebDownloaderGUI: serves this folder's files over HTTP on this machine.
# Start it, then run the downloader with -Dwebdownloader.server=http://localhost:${1:-8765}
cd "$(dirname "$0")" && exec python3 -m http.server "${1:-8765}" --bind 127.0.0.1

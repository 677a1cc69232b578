#!/bin/sh
# Stand-in for the host's Ruby docs generation script (generate-puppet-docs.rb), which the
# documentation route of file-sync-versioned-code-service runs as: SCRIPT ENVIRONMENT_DIR DOCS_DIR.
# It writes DOCS_DIR/index.html listing the classes and defined types declared in the
# environment's manifests (*.pp), each with the file that declares it.
set -e
env_dir=$1
docs_dir=$2
[ -d "$env_dir" ] || { echo "No such environment directory: $env_dir" >&2; exit 1; }
mkdir -p "$docs_dir"
tmp="$docs_dir/.index.html.tmp"
{
  echo "<html><head><title>$(basename "$env_dir")</title></head><body>"
  echo "<h1>Environment $(basename "$env_dir")</h1><ul>"
  find -H "$env_dir" -name '*.pp' -not -path "$docs_dir/*" | sort | while read -r f; do
    sed -n 's/^[[:space:]]*\(class\|define\)[[:space:]]\+\([a-z0-9_:]\+\).*/\1 \2/p' "$f" | while read -r kind name; do
      echo "<li>$kind <code>$name</code> (${f#"$env_dir"/})</li>"
    done
  done
  echo "</ul></body></html>"
} > "$tmp"
mv "$tmp" "$docs_dir/index.html"

#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs copied to target/aars (classes of the app's
# into target/classes, test-only ones into target/test-classes) and compiles the resources with
# Debian's aapt into R classes (target/generated-sources/r) and a resource apk (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=()
for scope in main all; do
    for aar in "$t/aars/$scope"/*.aar; do
        dir="$t/aar/$(basename "$aar" .aar)"
        [ -d "$dir" ] && continue # the app's AARs stand in all/ too
        unzip -qo "$aar" -d "$dir"
        dest="$t/classes"
        [ "$scope" = all ] && dest="$t/test-classes"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
        [ "$scope" = all ] && continue
        if [ -d "$dir/res" ]; then
            # aapt v1 does not read the <id name="x"/> shorthand
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
            res+=(-S "$dir/res")
        fi
        [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/app.ap_"

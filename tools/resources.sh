#!/usr/bin/env bash
# Makes R (app and library packages) and target/resources.ap_ with Debian's aapt, in place of
# the Android Gradle plugin: unpacks each AAR named in $1, puts its classes into target/classes
# and links its res/ and assets/ with the app's.
set -e
framework=/usr/share/android-framework-res/framework-res.apk
out=target
rm -rf "$out/aar" "$out/assets" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/assets" "$out/classes" "$out/generated-sources/r"
IFS=: read -ra aars < "$1" || true
res=(-S src/main/res)
packages=()
for aar in "${aars[@]}"; do
  dir="$out/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt1 does not know aapt2's <id name=...> tag
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$out/assets/"
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
  "${res[@]}" -A "$out/assets" -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_"

#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs' classes onto the class paths,
# links the libraries' and the app's resources with Debian's aapt2 into target/resources.ap_
# and writes the R classes to target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
framework="$1"
t=target
mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/r

unpack() { # aar, classes folder
  local dir=$t/aars/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  echo "$dir"
}

IFS=: read -r -a main < $t/aars-main.txt || true
IFS=: read -r -a all < $t/aars-test.txt || true
links=() packages=()
for aar in "${main[@]}"; do
  dir=$(unpack "$aar" $t/classes)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$dir.zip" ] || aapt2 compile --dir "$dir/res" -o "$dir.zip"
    links=(-R "$dir.zip" "${links[@]}")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in "${all[@]}"; do
  [[ " ${main[*]} " == *" $aar "* ]] || unpack "$aar" $t/test-classes > /dev/null
done

aapt2 compile --dir src/main/res -o $t/app-res.zip
aapt2 link -o $t/resources.ap_ -I "$framework" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${links[@]}" -R $t/app-res.zip -A src/main/assets \
  --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"

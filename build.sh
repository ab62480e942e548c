set -e
npm i --no-save @capacitor/android@3.9.0
C=node_modules/@capacitor/android/capacitor/src/main
T=target
D=$T/dependency
mvn -q dependency:copy-dependencies
for a in $D/*.aar; do
  x=${a%.aar}
  unzip -qod $x $a
  unzip -qod $T/classes $x/classes.jar
done
for r in $D/*/res $C/res; do
  aapt2 compile --dir $r -o $r.zip
  R="$R -R $r.zip"
done
aapt2 link -o $T/app.apk -I $D/android-all* --manifest src/main/AndroidManifest.xml $R --auto-add-overlay -A src/main/assets -A $C/assets --extra-packages $(grep -Poh 'package="\K[^"]+' $D/*/AndroidManifest.xml | paste -sd:) --custom-package com.getcapacitor.android --java $T/r
javac -d $T/classes -cp "$T/classes:$D/*" $(find $C/java $T/r -name '*.java')
mvn test -Dmaven.compiler.source=8 -Dmaven.compiler.target=8

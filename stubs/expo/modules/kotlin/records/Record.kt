// Stand-in for Expo's records (expo-modules-core): AppContext.toRecord fills the @Field properties.
package expo.modules.kotlin.records

interface Record

annotation class Field

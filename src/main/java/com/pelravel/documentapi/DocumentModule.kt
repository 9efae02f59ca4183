/*
 * Registers Hilt singleton providers for the document API. The DocumentApi Retrofit interface is
 * created from the Retrofit instance qualified as DOCUMENT_SERVICE_API. Requests for
 * DocumentRepository are met by the injected DocumentRepositoryImpl.
 */
package com.pelravel.documentapi

import com.pelravel.documentapi.apis.DocumentApi
import com.pelravel.documentapi.repository.DocumentRepository
import com.pelravel.documentapi.repository.DocumentRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DocumentModule {

    @Provides
    @Singleton
    internal fun provideDocumentServiceApi(
        @Named("DOCUMENT_SERVICE_API") retrofit: Retrofit
    ): DocumentApi = retrofit.create(
        DocumentApi::class.java
    )

    /**
     * Returning the implementation as the interface lets consumers inject DocumentRepository; Hilt
     * must be able to supply DocumentRepositoryImpl.
     */
    @Provides
    @Singleton
    internal fun bindsDocumentRepositoryImpl(
        repositoryImpl: DocumentRepositoryImpl
    ): DocumentRepository {
        return repositoryImpl
    }
}
